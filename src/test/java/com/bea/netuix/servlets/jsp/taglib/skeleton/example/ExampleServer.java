package com.bea.netuix.servlets.jsp.taglib.skeleton.example;

import java.io.File;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.jasper.servlet.JasperInitializer;
import org.apache.jasper.servlet.JspServlet;

/**
 * Starts embedded Tomcat on localhost with the example webapp, whose JSPs use the tag library
 * of the project's own META-INF/skeleton.tld, and the example portal at "/". Its argument is the
 * port, 8080 by default; it runs until it is stopped.
 */
public class ExampleServer {
    /**
     * This relative path is resolved against the working directory, so the server must be started
     * from the project root.
     */
    public static final String WEBAPP = "src/test/webapp";

    public static void main(String[] args) throws Exception {
        // A first argument that is not a number throws NumberFormatException.
        Tomcat tomcat = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new ExamplePortalServlet());
        System.out.println("Example portal at http://localhost:" + tomcat.getConnector().getLocalPort() + "/");
        // Blocks until the server receives its shutdown command.
        tomcat.getServer().await();
    }

    /**
     * Starts Tomcat with the JSP servlet and the given portal servlet at "/"; port 0 takes a free
     * port.
     */
    public static Tomcat start(int port, HttpServlet portal) throws Exception {
        Tomcat tomcat = new Tomcat();
        // A fresh temporary base dir gives each start its own work files.
        tomcat.setBaseDir(Files.createTempDirectory("skeleton-example").toString());
        tomcat.setPort(port);
        // Binds to the loopback address only.
        tomcat.getConnector().setProperty("address", "localhost");
        Context context = tomcat.addContext("", new File(WEBAPP).getAbsolutePath());
        // Lets the compiled JSPs load the tag classes from the test classpath.
        context.setParentClassLoader(ExampleServer.class.getClassLoader());
        // JSP support needs this initializer to set up Jasper, including finding the TLDs.
        context.addServletContainerInitializer(new JasperInitializer(), null);
        Tomcat.addServlet(context, "jsp", new JspServlet()).setLoadOnStartup(1);
        // The extension mapping takes precedence over "/", so skeleton and portlet JSP includes go
        // to the JSP servlet, not back to the portal.
        context.addServletMappingDecoded("*.jsp", "jsp");
        Tomcat.addServlet(context, "portal", portal);
        context.addServletMappingDecoded("/", "portal");
        tomcat.start();
        return tomcat;
    }
}
