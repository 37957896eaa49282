/*
 * isRiskDevice stays false until init runs. Then a FINGERPRINT starting with "generic", a HARDWARE
 * of goldfish or ranchu, or a connected debugger makes it true, and both checks are logged to
 * file.
 */
package com.renvivo.app.app.ad.utils

import android.app.Application
import android.os.Build
import android.os.Debug
import com.renvivo.app.app.utils.log.ALog

/**
 * 广告风控：启动时检查一次设备环境（模拟器、调试器已连接）并写入日志；
 * 抽奖等是否放行由服务端的风控接口判断
 */
object RiskControlHelper {

    var isRiskDevice = false
        private set

    fun init(app: Application) {
        val emulator = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE in setOf("goldfish", "ranchu")
        val debugger = Debug.isDebuggerConnected()
        isRiskDevice = emulator || debugger
        ALog.iToFile("RiskControlHelper", "${app.packageName} emulator: $emulator, debugger: $debugger")
    }
}
