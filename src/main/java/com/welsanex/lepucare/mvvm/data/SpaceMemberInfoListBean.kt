/*
 * Groups a space's name, numeric id, ownership flag and optional member array, and overrides
 * equals and hashCode so that equal contents give equal hashes.
 */
package com.welsanex.lepucare.mvvm.data

data class SpaceMemberInfoListBean(

    var spaceName: String,
    var spaceId: Int,
    var isMySpace: Boolean,
    var spaceMemberInfoList: Array<SpaceMemberInfo>?
) {
    // The member array is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpaceMemberInfoListBean

        if (spaceName != other.spaceName) return false
        if (spaceId != other.spaceId) return false
        if (isMySpace != other.isMySpace) return false
        // Two null arrays count as equal, but a null array and a non-null array do not.
        if (!spaceMemberInfoList.contentEquals(other.spaceMemberInfoList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = spaceName.hashCode()
        result = 31 * result + spaceId
        result = 31 * result + isMySpace.hashCode()
        // A null array adds 0 to the hash, which keeps it consistent with equals treating two
        // nulls as equal.
        result = 31 * result + spaceMemberInfoList.contentHashCode()
        return result
    }
}
