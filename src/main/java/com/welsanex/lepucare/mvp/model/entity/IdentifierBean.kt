/*
 * Holds one mutable identifier string that starts out empty.
 */
package com.welsanex.lepucare.mvp.model.entity

class IdentifierBean {
    var identifier:String=""
}
