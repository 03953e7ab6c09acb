// Stand-in for the CameraX quirk of devices that throw while reading flash availability.
package quirk;

public class FlashAvailabilityQuirk {
}
