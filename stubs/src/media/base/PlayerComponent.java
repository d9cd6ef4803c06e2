// STAND-IN for the ad SDK video player's component base type (its video player is ad-SDK code that
// can't be had here; no video ad is ever played).
package media.base;

public interface PlayerComponent {
}
