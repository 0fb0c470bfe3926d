/*
 * Builds the navigation action that opens the claim-shift screen and carries the chosen Shift with
 * it. The companion factory wraps the shift in ActionClaimShiftScreen. Each read of its arguments
 * getter packs the shift into a new Bundle under the "shift" key.
 */
package com.syverix.shiftdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.coredomain.model.shift.Shift
import java.io.Serializable

public class SharedClaimShiftDirections {
  public data class ActionClaimShiftScreen(
    public val shift: Shift
  ) : NavDirections {
    public override val actionId: Int = R.id.action_claim_shift_screen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a Shift that is both is stored as
        // Parcelable. If it is neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Shift::class.java)) {
          result.putParcelable("shift", this.shift as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Shift::class.java)) {
          result.putSerializable("shift", this.shift as Serializable)
        } else {
          throw UnsupportedOperationException(Shift::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionClaimShiftScreen(shift: Shift): NavDirections = ActionClaimShiftScreen(shift)
  }
}
