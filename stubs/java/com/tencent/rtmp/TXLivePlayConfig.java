// Stand-in for the live/VOD SDK's player settings: the stand-in player has none to set.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
