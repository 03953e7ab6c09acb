// Stand-in for androidx.savedstate.SavedStateRegistryOwner under the name the code uses.
package app.state;

public interface SavedStateOwner extends androidx.savedstate.SavedStateRegistryOwner {
}
