package com.syverix.coredata.model.shift.testData
