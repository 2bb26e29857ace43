// Stand-in for AgentWeb's com.just.agentweb.AgentWeb (library not served here). The app only declares a
// field of this type (MsgDetActivity) and calls none of its members, so the type alone is given.
package com.just.agentweb;

public class AgentWeb {
}
