/*
 * Holds a reply envelope made of a status code, a message and one PolicyInfoObjModel payload.
 */
package com.galvitor.walter.entity

class PolicyInfoModel {
    var code = 0
    var msg = ""
    var obj = PolicyInfoObjModel()
    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }


}
