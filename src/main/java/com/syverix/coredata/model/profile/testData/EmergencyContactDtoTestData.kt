package com.syverix.coredata.model.profile.testData
