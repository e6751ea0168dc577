/*
 * Stand-in for the application server's start: it does the server's part for this program and no
 * more. It starts the ORB on 127.0.0.1 at the port of the setting ejb.port (default 2001), a
 * transient naming service in it, creates the two homes, binds them as MyEjb1Home and
 * MyStatefulHome, and serves until stopped.
 */
package org.objectweb.jonas_ejb.container;

import java.rmi.Remote;
import java.util.Properties;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEjb1SLR_1334853045Home;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyStatefulSFR_1036169093Home;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.POAHelper;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.sun.corba.ee.impl.presentation.rmi.PresentationManagerImpl;
import com.sun.corba.ee.impl.presentation.rmi.proxy.StubFactoryFactoryProxyImpl;
import com.sun.corba.ee.spi.misc.ORBConstants;

public final class Server {

  public static void main(String[] args) throws Exception {
    int port = Integer.getInteger("ejb.port", 2001);
    useProxyStubs();
    Properties props = new Properties();
    props.setProperty(ORBConstants.SERVER_HOST_PROPERTY, "127.0.0.1");
    props.setProperty(ORBConstants.SERVER_PORT_PROPERTY, String.valueOf(port));
    ORB orb = ORB.init(args, props);
    POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
    new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb);
    NamingContextExt naming = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
    bind(naming, orb, "MyEjb1Home", new JOnASMyEjb1SLR_1334853045Home());
    bind(naming, orb, "MyStatefulHome", new JOnASMyStatefulSFR_1036169093Home());
    System.out.println("EJB server ready on 127.0.0.1:" + port);
    orb.run();
  }

  private static void bind(NamingContextExt naming, ORB orb, String name, Remote home) throws Exception {
    Tie tie = Util.getTie(home);
    tie.orb(orb);
    naming.rebind(naming.to_name(name), tie.thisObject());
  }

  /**
   * Selects the proxy stub factory, with which dynamic stubs of interfaces in javax.* work on this
   * Java. Every JVM that makes such stubs, a server's or a client's, calls it before its first ORB
   * use.
   */
  public static void useProxyStubs() {
    ((PresentationManagerImpl) com.sun.corba.ee.spi.orb.ORB.getPresentationManager())
        .setDynamicStubFactoryFactory(new StubFactoryFactoryProxyImpl());
  }
}
