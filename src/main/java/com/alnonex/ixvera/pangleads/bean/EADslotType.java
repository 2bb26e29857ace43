/*
 * Declares the two ad slot kinds as enum constants.
 */
package com.alnonex.ixvera.pangleads.bean;

public enum EADslotType {
    Reward, // 激励视频
    FullScreenVideo, // 插屏广告
}
