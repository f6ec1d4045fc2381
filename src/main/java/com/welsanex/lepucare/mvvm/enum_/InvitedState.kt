/*
 * Order matters: moving an entry changes the server status number that each state maps to.
 */
package com.welsanex.lepucare.mvvm.enum_

/**
 * 成员的邀请状态；ordinal 即服务端的 inviteStatus（2 已同意，3 已拒绝，与消息里的约定一致）
 */
enum class InvitedState {
    NOT_INVITED,
    INVITING,
    JOINED,
    REFUSED,
    REFUSE_JOIN
}
