/*
 * Holds one session's state: an HTTP session id that stays null until set, and a log that only
 * grows.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.sampleCluster2.ejb.MyStateful;

/**
 * Remote object of the stateful bean MyStateful: one session, with its own log and HTTP session id.
 */
public class JOnASMyStatefulSFR_1036169093Remote extends JSessionRemote implements MyStateful {
  private String HTTPSessionId = null;

  /**
   * log() appends each message and then a newline, so logging "a" then "b" leaves "a\nb\n". The
   * buffer is never cleared for the life of the object.
   */
  private final StringBuffer logDump = new StringBuffer();

  public JOnASMyStatefulSFR_1036169093Remote(JSessionHome home) throws RemoteException {
    super(home);
  }

  @Override
  public String getHTTPSessionId() {
    return HTTPSessionId;
  }

  @Override
  public void setHTTPSessionId(String HTTPSessionId) {
    this.HTTPSessionId = HTTPSessionId;
  }

  @Override
  public StringBuffer getLogDump() {
    return logDump;
  }

  @Override
  public void log(String logMsg) {
    logDump.append(logMsg).append('\n');
  }
}
