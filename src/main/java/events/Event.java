/*
 * Immutable value with a required payload and priority and an optional productData. The
 * constructor rejects a null payload before it checks priority. equals, hashCode and toString all
 * accept a null productData.
 */
package events;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Object payload, Priority priority, ProductData productData) {
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
                ProductData otherProductData = event.productData;
                ProductData ownProductData = this.productData;
                // Two null productData values count as equal, but one null and one non-null do
                // not.
                if (ownProductData == null) {
                    if (otherProductData == null) {
                        same = true;
                    } else {
                        same = false;
                    }
                } else {
                    same = ownProductData.equals(otherProductData);
                }
                if (same) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with the multiplier 1000003, and a null productData adds 0, so
        // events that are equal also hash alike.
        int hashCode = ((this.payload.hashCode() ^ 0xd5009d89) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return hashCode ^ (productData == null ? 0 : productData.hashCode());
    }

    @Override
    public final String toString() {
        // code is always printed as null; the class has no such field.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
