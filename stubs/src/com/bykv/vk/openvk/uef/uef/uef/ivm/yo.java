// STAND-IN for the Pangle ad SDK's video render surface callback, which can't be had here (no video
// ad is ever played).
package com.bykv.vk.openvk.uef.uef.uef.ivm;

import android.view.SurfaceHolder;

public interface yo extends SurfaceHolder.Callback {
}
