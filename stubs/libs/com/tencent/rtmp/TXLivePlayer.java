// Plain stand-in for the live video SDK's com.tencent.rtmp.TXLivePlayer (not served here). The app only
// names the type (a list in VoiceConnectAdapter) and calls none of its members.
package com.tencent.rtmp;

public class TXLivePlayer {
}
