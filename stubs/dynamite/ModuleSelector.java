// Stand-in for Play services' dynamite version policy under AdsHelper's name: picks the local or remote module.
package dynamite;

import android.content.Context;
import modules.ModuleSelection;
import modules.ModuleVersionChecker;

public interface ModuleSelector {
    ModuleSelection checkAvailability(Context context, String moduleId, ModuleVersionChecker versions);
}
