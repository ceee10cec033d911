/*
 * Mutable report settings: enabled and level 1 by default, name non-null, the rest nullable.
 */
package unnamed

class ReportConfig {

    var enabled: Boolean = true

    var level: Int = 1

    var name: String  = ""

    var title: String ?= ""

    var icon: String  ?= ""

    var desc: String ?= ""

    var extra: String ?= ""

}
