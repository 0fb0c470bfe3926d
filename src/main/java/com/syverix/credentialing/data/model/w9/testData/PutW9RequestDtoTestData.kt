package com.syverix.credentialing.data.model.w9.testData
