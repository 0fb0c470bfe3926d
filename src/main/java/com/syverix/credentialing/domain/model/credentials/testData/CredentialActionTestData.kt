package com.syverix.credentialing.domain.model.credentials.testData
