package com.syverix.credentialing.domain.model.documents.testData
