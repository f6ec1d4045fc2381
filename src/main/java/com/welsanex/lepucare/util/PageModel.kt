/*
 * Holds a mutable page size that starts at 10.
 */
package com.welsanex.lepucare.util

class PageModel {

    var pageSize = 10

}
