package helpers;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;

/**
 * Field chain of the protobuf encoders: each step puts the tag on the field being built, and a
 * chained step then starts the builder of the next field. The encoders name these steps
 * differently; each name below is one of the two steps.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Finishes the field with its tag and returns the builder of the next field. */
    public static FieldDescriptor.Builder chainField(np0 tag, FieldDescriptor.Builder field, String nextName) {
        finishField(tag, field);
        return FieldDescriptor.builder(nextName);
    }

    /** Finishes the last field with its tag. */
    public static FieldDescriptor finishField(np0 tag, FieldDescriptor.Builder field) {
        return field.withProperty(tag.build()).build();
    }

    public static FieldDescriptor.Builder applyTagAndNext(np0 tag, FieldDescriptor.Builder field, String nextName) {
        return chainField(tag, field, nextName);
    }

    public static FieldDescriptor.Builder addPropertyAndNext(np0 tag, FieldDescriptor.Builder field, String nextName) {
        return chainField(tag, field, nextName);
    }

    public static FieldDescriptor.Builder withField(np0 tag, FieldDescriptor.Builder field, String nextName) {
        return chainField(tag, field, nextName);
    }

    public static FieldDescriptor.Builder next(np0 tag, FieldDescriptor.Builder field, String nextName) {
        return chainField(tag, field, nextName);
    }

    public static FieldDescriptor applyTag(np0 tag, FieldDescriptor.Builder field) {
        return finishField(tag, field);
    }

    public static FieldDescriptor addPropertyAndBuild(np0 tag, FieldDescriptor.Builder field) {
        return finishField(tag, field);
    }

    public static FieldDescriptor build(np0 tag, FieldDescriptor.Builder field) {
        return finishField(tag, field);
    }

    public static FieldDescriptor describe(np0 tag, FieldDescriptor.Builder field) {
        return finishField(tag, field);
    }

    public static FieldDescriptor last(np0 tag, FieldDescriptor.Builder field) {
        return finishField(tag, field);
    }

    /** builder + first + second, as a string. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
