package com.syverix.credentialing.domain.model.oai.testData
