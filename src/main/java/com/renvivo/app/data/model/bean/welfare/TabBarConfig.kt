package com.renvivo.app.data.model.bean.welfare

// The school's tab-bar configuration (the session's extJson): the welfare tab's titles per brand.

data class TabBarConfigWrapper(val tabBarConfig: TabBarConfig? = null)

data class TabBarConfig(val coin: CoinTabConfig? = null)

data class CoinTabConfig(val pageTitle: PageTitleConfig? = null)

/** [parents] for parents, [others] for the grandparents' "make money" wording. */
data class PageTitleConfig(val parents: BrandTitles? = null, val others: BrandTitles? = null)

data class BrandTitles(val brand1: TabTitle? = null, val brand2: TabTitle? = null)

data class TabTitle(val normal: String? = null, val selected: String? = null)
