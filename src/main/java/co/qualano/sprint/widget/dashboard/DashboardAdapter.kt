/*
 * A generic RecyclerView adapter over a holder type chosen by the caller, with a nested holder
 * whose constructor is private. It reports zero items, so RecyclerView never asks it to create or
 * bind a holder.
 */
package co.qualano.sprint.widget.dashboard

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class DashboardAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(){
    class SportViewHolder private constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        return 0
    }
}
