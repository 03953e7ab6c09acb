/*
 * Supplies a new, empty IdentityModel whenever the store needs one.
 */
package identity

import com.onesignal.user.internal.identity.IdentityModel

internal object IdentityModelFactory : () -> IdentityModel {
    override fun invoke() = IdentityModel()
}
