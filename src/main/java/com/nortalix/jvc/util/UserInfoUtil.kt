package com.nortalix.jvc.util

import com.nortalix.common.base.AppApplication
import com.nortalix.common.db.SQLiteDataBaseManager
import com.nortalix.common.model.UserInfo

/**
 * The signed-in user as stored on this device. The caller is passed by some call sites and is not
 * needed to find the user.
 */
fun getUserInfo(caller: Any? = null): UserInfo = SQLiteDataBaseManager(AppApplication.getIns()).userInfo
