// Stand-in for Pangle's stub activities (com.bytedance.sdk.openadsdk.stub.activity): named by the app only; plain activities.
package com.bytedance.sdk.openadsdk.stub.activity

import android.app.Activity

open class Stub_Activity : Activity()

open class Stub_SingleTask_Activity : Activity()

open class Stub_SingleTask_Activity_T : Activity()

open class Stub_Standard_Activity : Activity()

open class Stub_Standard_Activity_T : Activity()

open class Stub_Standard_Landscape_Activity : Activity()

open class Stub_Standard_Portrait_Activity : Activity()
