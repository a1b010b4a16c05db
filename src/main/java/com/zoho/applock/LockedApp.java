/*
 * Mutable record for one app in the locked-apps list handed to LockSettings.setLockedApps. It
 * holds the package, display name, class name and a boxed locked flag that may be null, with plain
 * getters and setters and no validation or equality.
 */
package com.zoho.applock;

public class LockedApp {
  public String packageName;
  public String appName;
  public String className;
  public Boolean locked;

  public LockedApp(String packageName, String appName, String className, Boolean locked) {
    this.packageName = packageName;
    this.appName = appName;
    this.className = className;
    this.locked = locked;
  }

  public Boolean getLocked() {
    return locked;
  }

  public String getClassName() {
    return className;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getAppName() {
    return appName;
  }

  public void setLocked(Boolean locked) {
    this.locked = locked;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }


}
