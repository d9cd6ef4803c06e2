package fenvaro.lib.weather.base.utils;

/**
 * Outcome of a rewarded video asked for before a rewarded action (the data-source switch).
 */
public interface RewardedAdCallback {
    /** The video was watched to the end: the action may go on. */
    void onRewarded();

    /** No video came, or it was closed before the reward: the action is refused. */
    void onRewardFailed();
}
