// Stand-ins for DialogHost (the ad SDK's debug-gesture dialog host); Task (the ad SDK's background task base).
package app.ui;

class DialogHost { app.ads.ActionSink sink; void dismiss() {} }
abstract class Task { abstract void execute(); }
