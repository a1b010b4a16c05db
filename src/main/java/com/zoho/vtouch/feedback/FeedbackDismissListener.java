package com.zoho.vtouch.feedback;

 /**
  * Registered via FeedbackComponent.setActionCallback, with one method that takes no arguments.
  */
 public interface FeedbackDismissListener
 {
     void onAction();
 }
