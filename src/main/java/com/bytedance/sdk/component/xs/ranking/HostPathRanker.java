/*
 * Keeps a shared, bounded list of recently seen host/path keys, plus per-key failure counts and
 * cooldown deadlines, and uses them to order the original URL and its candidate URLs before a
 * request. recordResult updates this state after each attempt. It does so under a lock by building
 * a new list and swapping the volatile reference, so sortCandidates can read a snapshot without
 * locking. Nothing is reordered or recorded until updateConfig enables the feature.
 */
package com.bytedance.sdk.component.xs.ranking;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.SdkSwitches;

import app.drawable.FloatLerp;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 最近URL排序器
 * 根据最近记录的 host/path 以及冷却状态，对候选URL进行排序。
 */
public class HostPathRanker {

    /**
     * Single shared instance, so every caller sees the same recent list, failure counts and
     * cooldowns.
     */
    private static final HostPathRanker INSTANCE = new HostPathRanker();
    /**
     * Serialises recordResult's copy-modify-publish of recentHosts so that concurrent results
     * don't overwrite each other's changes.
     */
    private final Object lock = new Object(); // 锁对象

    /**
     * Ordered host/path keys: moveToHead puts keys at index 0, promoteToFront appends at the tail,
     * and trimming to 15 drops from the tail; a published list is replaced, not modified.
     */
    private volatile List<String> recentHosts = new ArrayList<>();
    /**
     * Failures per host/path counted outside cooldown; cleared on success or once the threshold is
     * reached.
     */
    private final ConcurrentHashMap<String, Integer> failureCounts = new ConcurrentHashMap<>();
    /**
     * Epoch-millisecond deadline per host/path; while now is before it, sortCandidates doesn't
     * force the original URL to the front.
     */
    private final ConcurrentHashMap<String, Long> cooldownUntil = new ConcurrentHashMap<>();

    // --- 配置项 ---
    private volatile boolean enabled = false;
    /**
     * Counted failures needed to start a cooldown; with 10, the 10th counted failure triggers it.
     */
    private volatile int threshold = 10;
    private volatile long cooldownMillis = 1800000L; // 30分钟

    private HostPathRanker() {
    }

    public static HostPathRanker getInstance() {
        return INSTANCE;
    }

    /**
     * 动态更新排序器的配置。
     * @param cacheConfig 缓存配置
     */
    public void updateConfig(CacheConfig cacheConfig) {
        // 1. 检查配置是否真的有变化
        if (this.enabled == cacheConfig.enabled &&
                this.threshold == cacheConfig.threshold &&
                this.cooldownMillis == cacheConfig.cooldownMillis) {
            // 配置没有变化，直接返回
            return;
        }
        // 2. 更新配置
        this.enabled = cacheConfig.enabled;
        this.threshold = cacheConfig.threshold;
        this.cooldownMillis = cacheConfig.cooldownMillis;
        // 3. 记录状态变化（仅在有变化时）
        String.format("Config updated: enable=%b, K=%d, Cooldown=%dms",
                enabled, threshold, cooldownMillis);
    }

    /**
     * Fallback order: original URL first, then the candidates as given, with duplicates kept.
     */
    private List<String> buildCandidates(String originalUrl, List<String> candidates) {
        List<String> result = new ArrayList<>();
        result.add(originalUrl);
        if (candidates != null) {
            result.addAll(candidates);
        }
        return result;
    }

    /**
     * Appends item if it is absent; otherwise, unless FloatLerp.getFromEnd(1, list) equals item,
     * moves it to the end. Returns whether the list changed; tail entries are the first dropped by
     * the 15-entry trim.
     */
    private boolean promoteToFront(List<String> list, String item) {
        if (!list.contains(item)) {
            list.add(item);  // 新元素放末尾
            return true;
        } else if (!FloatLerp.getFromEnd(1, list).equals(item)) {
            list.remove(item);
            list.add(item);
            return true;
        }
        return false;  // 如果已在末尾，则无变化
    }

    /**
     * 将一个完整的 URL 字符串转换为一个简化的 "host/path" 格式的唯一标识字符串。
     */
    private String toHostPath(String url) {
        if (url == null) return null;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String path = uri.getPath();
            // Relative or opaque URLs have no host, so they yield null and are treated as
            // unrankable.
            if (host == null || path == null) {
                return null;
            }
            // 路径为空时使用 /
            return host + (path.isEmpty() ? "/" : path);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据 host/path 标识在候选列表中查找对应的完整 URL。
     */
    private String findMatchingUrl(String hostPath, String originalUrl, List<String> candidates) {
        // 检查原始 url
        if (hostPath.equals(toHostPath(originalUrl))) {
            // The original URL wins over a candidate with the same host/path.
            return originalUrl;
        }
        // 检查候选列表
        for (String candidate : candidates) {
            if (hostPath.equals(toHostPath(candidate))) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * 对候选 URL 列表进行排序。
     *
     * @param url        原始请求URL
     * @param candidates 从业务方获取的候选URL列表
     * @return 排序后的URL列表
     */
    public List<String> sortCandidates(String url, List<String> candidates) {
        // Without candidates the result is just the original URL, even if it is null, and no
        // ranking state is read.
        if (candidates == null || candidates.isEmpty()) {
            List<String> result = new ArrayList<>();
            result.add(url);
            return result;
        }

        // 1. 如果功能未启用，返回原始URL加候选URL的列表
        if (!enabled) {
            return buildCandidates(url, candidates);
        }

        // 2. 解析 host/path，如果失败，返回原始URL加候选URL的列表
        String hostPath = toHostPath(url);
        if (hostPath == null) {
            return buildCandidates(url, candidates);
        }

        // 3. 构建分层的 URL 列表
        List<String> priority1 = new ArrayList<>();
        List<String> priority2 = new ArrayList<>();

        // 使用一个本地的 recentHosts 引用，避免在循环中多次访问 volatile。
        List<String> currentRecentHosts = recentHosts;

        // 遍历 recentHosts 填充 priority1
        for (String recentHostPath : currentRecentHosts) {
            String matchingUrl = findMatchingUrl(recentHostPath, url, candidates);
            if (matchingUrl != null) {
                // 去重逻辑
                if (!priority1.contains(matchingUrl)) {
                    priority1.add(matchingUrl);
                }
            }
        }

        // 遍历 candidates，填充 priority2
        for (String candidate : candidates) {
            // A candidate with no parsable host/path gives null, which recentHosts never holds, so
            // it lands in priority 2.
            String candidateHostPath = toHostPath(candidate);
            // 仅在候选URL的 host/path 不在 recentHosts 且未添加到 priority1 时，加入 priority2
            if (!currentRecentHosts.contains(candidateHostPath) && !priority1.contains(candidate)) {
                priority2.add(candidate);
            }
        }

        // 4. 合并 priority1 和 priority2 → FinalResult
        if (!priority1.isEmpty() && !priority2.isEmpty()) {
            priority1.addAll(1, priority2);
        } else if (priority1.isEmpty() && !priority2.isEmpty()) {
            priority1.addAll(priority2);
        }

        // 使用 LinkedHashSet 来去重并保持顺序
        Set<String> finalSet = new LinkedHashSet<>(priority1);
        // 补充原始URL和全部候选URL
        finalSet.add(url);
        // Adding url and all candidates afterwards keeps every input present exactly once, while
        // already-placed entries keep their positions.
        finalSet.addAll(candidates);
        List<String> finalResult = new ArrayList<>(finalSet);

        // 5. 将 originalUrl 放到最前（只有在不在 cooldown 中时）
        Long coolTime = cooldownUntil.get(hostPath);
        long now = System.currentTimeMillis();
        // url is forced to index 0 only when its host/path isn't cooling. During cooldown it keeps
        // its ranked place: recentHosts [b.com/y, a.com/x] in the example above leaves [b, c,
        // url].
        if (coolTime == null || now >= coolTime) {
            if(finalResult.remove(url)){
                finalResult.add(0, url);
            }
        }
        finalResult.toString();
        return finalResult;
    }

    /**
     * originalUrlRaw is the URL requested and finalUrlRaw the one actually used; any string
     * difference counts as a replacement, even if both share a host/path.
     */
    public void recordResult(String originalUrlRaw, String finalUrlRaw, boolean success) {
        // 未满足记录条件时，直接跳过
        if (!success && !SdkSwitches.isEnabled()) {
            return;
        }
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(originalUrlRaw) || TextUtils.isEmpty(finalUrlRaw)) {
            return;
        }

        String originalHostPath = toHostPath(originalUrlRaw);
        String finalHostPath = toHostPath(finalUrlRaw);

        if (originalHostPath == null || finalHostPath == null) {
            return;
        }

        boolean isReplaced = !originalUrlRaw.equals(finalUrlRaw);

        synchronized (lock) {
            // Works on a copy so readers holding the old list never see a partial change.
            List<String> tempList = new ArrayList<>(this.recentHosts);
            boolean changed = false;

            if (!isReplaced) {
                // ===== 情况一：URL没有被替换 ===
                if (success) {
                    // 情况1a: 原始URL成功了。
                    failureCounts.remove(originalHostPath);
                    cooldownUntil.remove(originalHostPath);
                    changed |= moveToHead(tempList, originalHostPath);
                } else {
                    // 情况1b: 原始URL失败了。
                    // 风控判断：失败次数是否达到阈值？
                    long now = System.currentTimeMillis();
                    Long cooldownEndTime = cooldownUntil.get(originalHostPath);
                    // Failures during cooldown aren't counted, so counting starts again from zero
                    // after the deadline passes.
                    if (cooldownEndTime != null && now < cooldownEndTime) {
                        // 已经处于冷却期，移到末尾。
                        changed = promoteToFront(tempList, originalHostPath);
                    } else{
                        int currentFailureCount = failureCounts.getOrDefault(originalHostPath, 0) + 1;
                        failureCounts.put(originalHostPath, currentFailureCount);
                        // Reaching the threshold sets the deadline to now + cooldownMillis (30
                        // minutes by default), appends the key and resets its count.
                        if (currentFailureCount >= this.threshold) {
                            // 风控触发！
                            long cooldownEndTime2 = now + this.cooldownMillis;
                            cooldownUntil.put(originalHostPath, cooldownEndTime2);
                            changed = promoteToFront(tempList, originalHostPath);
                            failureCounts.remove(originalHostPath);
                        }
                    }
                }
            }
            else {
                // ===== 情况二：URL被替换 ===
                if (success) {
                    // 情况2a: 替换成功。
                    Long cooldownEndTime = cooldownUntil.get(finalHostPath);
                    long now = System.currentTimeMillis();
                    // A successful replacement promotes the original's key only while the final
                    // URL's key is cooling.
                    if (cooldownEndTime != null && cooldownEndTime > now) {
                        changed |= moveToHead(tempList, originalHostPath);
                    }
                }
                else {
                    // 情况2b: 替换失败。
                    changed = promoteToFront(tempList, originalHostPath);
                }
            }
            // 如果有变化，则裁剪列表并更新
            if (changed) {
                // Trims from the tail to at most 15 keys, then publishes the copy in one volatile
                // write.
                while (tempList.size() > 15) {
                    tempList.remove(tempList.size() - 1);
                }
                recentHosts = tempList;
            }
        }
    }

    /**
     * Moves host to index 0, inserting it if absent; returns false without touching the list if it
     * is already first.
     */
    private boolean moveToHead(List<String> list, String host) {
        if (!list.isEmpty() && list.get(0).equals(host)) {
            return false; // 已经在头部，无需移动
        }
        list.remove(host);
        list.add(0, host);
        return true; // 发生了移动
    }
}
