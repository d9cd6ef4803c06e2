// STAND-IN for the Pangle ad SDK's URL-ranking settings, which can't be had here. Plain values:
// ranking off, 10 failures before a cooldown, 30-minute cooldown (HostPathRanker's own defaults).
package com.bytedance.sdk.component.xs.ranking;

public final class CacheConfig {
    public boolean enabled = false;
    public int threshold = 10;
    public long cooldownMillis = 1800000L;
}
