// Stand-in for Play services' dynamite module selection result: local and remote versions and the choice.
package modules;

public class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
