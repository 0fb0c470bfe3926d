package com.syverix.earnings.compose

import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.items.YearItem
import com.syverix.earnings.items.testdata.createYearItems
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

/** Preview data: years with their months and weeks, as the week list draws them. */
@ExcludeFromJacocoGeneratedReport
internal val yearWeekItemsPreview: List<YearItem> get() = createYearItems()

/** Preview scroll state: the top of the list. */
@ExcludeFromJacocoGeneratedReport
internal val defaultEarningsScrollState: EarningsTabScrollViewModel.EarningsScrollState
    get() = EarningsTabScrollViewModel.EarningsScrollState(0, 0)
