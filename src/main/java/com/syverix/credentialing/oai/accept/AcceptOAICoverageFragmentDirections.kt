/*
 * Declares no navigation actions, since the companion object is empty.
 */
package com.syverix.credentialing.oai.accept

class AcceptOAICoverageFragmentDirections {
    companion object {
    }
}
