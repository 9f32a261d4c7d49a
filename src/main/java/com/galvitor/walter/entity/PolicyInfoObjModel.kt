/*
 * A plain mutable holder for one policy record; each field starts at zero or an empty string.
 */
package com.galvitor.walter.entity

class PolicyInfoObjModel {
    var id                  = 0
    var privUid             = ""
    var privContent         = ""
    var channelId           = ""
    var channelName         = ""
    var channelType         = ""
    var pageUrl             = ""
    var createDate          = ""

    override fun toString(): String {
        // Only pageUrl is printed, so logging the enclosing model hides the other fields.
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }


}
