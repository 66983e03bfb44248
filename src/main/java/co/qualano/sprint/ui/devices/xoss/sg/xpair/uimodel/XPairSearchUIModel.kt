/*
 * Holds search step state: a search type code defaulting to 16, plus tips.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel

class XPairSearchUIModel(
    var searchType: Int = 16,
    var searchTips: List<String> = emptyList(),
)
