package com.syverix.credentialing.domain.model.w9.testData
