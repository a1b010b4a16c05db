/*
 * Posts at most one delayed runnable per view id, so views sharing an id share one slot. A
 * concurrent map tracks each pending runnable so it can be cancelled or replaced. Each posted
 * wrapper removes its own entry before running the task, which frees the id once it fires.
 */
package com.zoho.shapes

import android.view.View
import java.util.concurrent.ConcurrentHashMap

object RunnableManager {

    private val runnableMap = ConcurrentHashMap<Int,Runnable>()

    fun postRunnableDelayed(view: View, runnable: Runnable, duration:Long, remove : Boolean = false){
        if(remove) removeRunnable(view)
        if(!runnableMap.containsKey(view.id)){
            val id = view.id
            val wrapper = object : Runnable {
                override fun run() {
                    // The two-argument remove drops the entry only if it still maps to this
                    // wrapper.
                    runnableMap.remove(id, this)
                    runnable.run()
                }
            }
            runnableMap[id] = wrapper
            view.postDelayed(wrapper,duration)
        }
    }

    fun removeRunnable(view: View){
        if(runnableMap.containsKey(view.id)){
            view.removeCallbacks(runnableMap[view.id])
            runnableMap.remove(view.id,runnableMap[view.id])
        }
    }

}
