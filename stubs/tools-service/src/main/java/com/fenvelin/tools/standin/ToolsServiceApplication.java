package com.fenvelin.tools.standin;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the tools service (fenvelinToolsService, IZHAOWOTOOLSSERVICE), which can't be had
 * here: serves the routes of the Feign clients from ToolsServiceController.
 */
@SpringBootApplication
public class ToolsServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(ToolsServiceApplication.class, args);
    }

}
