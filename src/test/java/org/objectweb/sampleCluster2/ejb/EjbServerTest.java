/*
 * Starts Server's main class in a child JVM on a free port, waits for its ready line, then reaches
 * both homes over IIOP through the naming service and checks them end to end. The child process
 * and the client ORB are static, made once before all tests, and the process is destroyed after
 * them. Every test looks its homes up anew by name.
 */
package org.objectweb.sampleCluster2.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.ejb.EJBException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Tie;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.Server;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb._JOnASMyEjb1SLR_1334853045Remote_Tie;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb._JOnASMyStatefulSFR_1036169093Home_Tie;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb._JOnASMyStatefulSFR_1036169093Remote_Tie;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.UnknownException;

import com.sun.corba.ee.spi.presentation.rmi.StubAdapter;

/**
 * Starts the server as its start command does, in another JVM, and calls it as an IIOP client.
 */
public class EjbServerTest {
  private static Process server;

  private static ORB orb;

  private static int port;

  @BeforeClass
  public static void startServer() throws Exception {
    // Binding port 0 makes the OS choose a free port; the socket is closed right away so the
    // server can bind that port.
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    // Runs this JVM's own java binary with its class path, so the server loads the same classes,
    // and passes the port as the property Server reads. Stderr is inherited so server errors show
    // in the test output.
    server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-Dejb.port=" + port, "-cp", System.getProperty("java.class.path"), Server.class.getName())
        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
    BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
    // Reads stdout until a line starts with the ready text. A null line means the stream ended
    // because the process exited, and fail then ends the loop by throwing.
    for (String line = out.readLine(); line == null || !line.startsWith("EJB server ready"); line = out.readLine()) {
      if (line == null) {
        fail("the server stopped before it was ready");
      }
    }
    // Called before ORB.init, in the same order as Server.main, so client stubs come from the same
    // factory as the server's.
    Server.useProxyStubs();
    orb = ORB.init(new String[0], null);
  }

  @AfterClass
  public static void stopServer() {
    server.destroy();
  }

  private static <T> T lookup(String name, Class<T> type) {
    return type.cast(PortableRemoteObject.narrow(orb.string_to_object("corbaname::127.0.0.1:" + port + "#" + name), type));
  }

  /**
   * Narrows references returned by calls, which arrive typed as EJBHome or EJBObject, to the
   * specific bean interface.
   */
  private static <T> T narrow(Object ref, Class<T> type) {
    return type.cast(PortableRemoteObject.narrow(ref, type));
  }

  @Test
  public void statelessBeanAnswersFromTheServerJvm() throws Exception {
    MyEjb1 bean = lookup("MyEjb1Home", MyEjb1Home.class).create();
    // ejb.port is set in the server's JVM only
    assertEquals(String.valueOf(port), bean.getProperty("ejb.port"));
    assertNull(bean.getProperty("no.such.property"));
    assertEquals(String.valueOf(port), bean.getInfoProps().getProperty("ejb.port"));
  }

  @Test
  public void statefulSessionsKeepTheirOwnState() throws Exception {
    MyStatefulHome home = lookup("MyStatefulHome", MyStatefulHome.class);
    MyStateful session = home.create();
    session.log("a");
    // Made between the two log calls to show that a second session neither sees nor resets the
    // first one's log.
    MyStateful other = home.create();
    session.log("b");
    session.setHTTPSessionId("s1");
    assertEquals("a\nb\n", session.getLogDump().toString());
    assertEquals("s1", session.getHTTPSessionId());
    assertEquals("", other.getLogDump().toString());
    assertNull(other.getHTTPSessionId());
  }

  @Test
  public void statefulHomeOperations() throws Exception {
    MyStatefulHome home = lookup("MyStatefulHome", MyStatefulHome.class);
    EJBMetaData meta = home.getEJBMetaData();
    assertEquals(MyStatefulHome.class, meta.getHomeInterfaceClass());
    assertEquals(MyStateful.class, meta.getRemoteInterfaceClass());
    assertTrue(meta.isSession());
    assertFalse(meta.isStatelessSession());
    assertTrue(lookup("MyEjb1Home", MyEjb1Home.class).getEJBMetaData().isStatelessSession());
    narrow(meta.getEJBHome(), MyStatefulHome.class).create();
    try {
      // Session metadata must refuse with EJBException, which the empty catch accepts.
      meta.getPrimaryKeyClass();
      fail("a session bean has no primary key class");
    } catch (EJBException expected) {
    }
    MyStateful session = narrow(home.getHomeHandle().getEJBHome(), MyStatefulHome.class).create();
    session.log("kept");
    // After removal by handle, any call on the session must fail with NoSuchObjectException.
    home.remove(session.getHandle());
    try {
      session.getLogDump();
      fail("removed by its handle");
    } catch (NoSuchObjectException expected) {
    }
    try {
      // Removal by key is refused with RemoveException whatever the key is.
      home.remove("key");
      fail("session beans are not removed by key");
    } catch (RemoveException expected) {
    }
  }

  @Test
  public void ejbObjectOperationsOnBothBeans() throws Exception {
    MyStatefulHome statefulHome = lookup("MyStatefulHome", MyStatefulHome.class);
    MyStateful session = statefulHome.create();
    narrow(session.getEJBHome(), MyStatefulHome.class).create().log("x");
    checkEJBObject(session, statefulHome.create(), MyStateful.class, _JOnASMyStatefulSFR_1036169093Remote_Tie.class);
    MyEjb1Home ejb1Home = lookup("MyEjb1Home", MyEjb1Home.class);
    MyEjb1 bean = ejb1Home.create();
    narrow(bean.getEJBHome(), MyEjb1Home.class).create().getInfoProps();
    checkEJBObject(bean, ejb1Home.create(), MyEjb1.class, _JOnASMyEjb1SLR_1334853045Remote_Tie.class);
  }

  private static void checkEJBObject(EJBObject bean, EJBObject other, Class<? extends EJBObject> type, Class<?> tie)
      throws Exception {
    // A handle must lead back to an object identical to the one it came from, while two objects
    // from one home must not be identical.
    assertTrue(narrow(bean.getHandle().getEJBObject(), type).isIdentical(bean));
    assertFalse(bean.isIdentical(other));
    try {
      bean.getPrimaryKey();
      fail("a session object has no primary key");
    } catch (RemoteException expected) {
      // the refusal was raised under the generated tie's _invoke, not a reflective tie
      assertTrue(Arrays.stream(expected.detail.getStackTrace()).anyMatch(f -> f.getClassName().equals(tie.getName())));
    }
    // Once removed, the object must answer the next call with NoSuchObjectException.
    bean.remove();
    try {
      bean.isIdentical(other);
      fail("the object was removed");
    } catch (NoSuchObjectException expected) {
    }
  }

  @Test
  public void tieDispatchErrors() throws Exception {
    MyStatefulHome home = lookup("MyStatefulHome", MyStatefulHome.class);
    Object[] refs = { home, home.create(), lookup("MyEjb1Home", MyEjb1Home.class).create() };
    Tie[] ties = { new _JOnASMyStatefulSFR_1036169093Home_Tie(), new _JOnASMyStatefulSFR_1036169093Remote_Tie(),
        new _JOnASMyEjb1SLR_1334853045Remote_Tie() };
    // Under the Java-to-IDL mapping, the getters getLogDump and getInfoProps become the IDL
    // operations _get_logDump and _get_infoProps.
    String[] ops = { "create", "_get_logDump", "_get_infoProps" };
    for (int i = 0; i < refs.length; i++) {
      org.omg.CORBA.Object ref = (org.omg.CORBA.Object) refs[i];
      // The type id in each reference must equal the first interface its generated tie declares.
      assertEquals(((org.omg.PortableServer.Servant) ties[i])._all_interfaces(null, null)[0],
          ((com.sun.corba.ee.spi.orb.ORB) orb).getIOR(ref, false).getTypeId());
      try {
        // An unknown operation name sent straight through the ORB delegate must come back as
        // BAD_OPERATION.
        StubAdapter.getDelegate(ref).invoke(ref, StubAdapter.request(ref, "bogus", true));
        fail("bogus is no operation");
      } catch (BAD_OPERATION expected) {
      }
      try {
        // A tie made here has no target, so dispatching a real operation on an empty stream must
        // surface as UnknownException.
        ties[i]._invoke(ops[i], orb.create_output_stream().create_input_stream(), null);
        fail("the tie has no target");
      } catch (UnknownException expected) {
      }
    }
  }
}
