package config;

/**
 * Implemented by an Application that can say its launch screen was preloaded (started ahead of
 * time, so the terms screen is skipped and the splash waits only briefly).
 */
public interface LaunchConfigProvider {
    boolean isPreloaded();
}
