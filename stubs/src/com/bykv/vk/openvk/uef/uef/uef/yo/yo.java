// STAND-IN for the Pangle ad SDK's video media source, which can't be had here (no video ad is
// ever played).
package com.bykv.vk.openvk.uef.uef.uef.yo;

public class yo {
}
