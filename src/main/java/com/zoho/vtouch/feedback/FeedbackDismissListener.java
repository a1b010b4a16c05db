package com.zoho.vtouch.feedback;

 /**
  * Handed to FeedbackComponent.notifyCompletion, with one method that takes no arguments.
  */
 public interface FeedbackDismissListener
 {
     void onDismiss();
 }
