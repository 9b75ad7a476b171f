package cn.renlenor.fcore.processlifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observer of the whole app's lifecycle (ProcessLifecycleOwner).
 */
class ApplicationObserver : DefaultLifecycleObserver
