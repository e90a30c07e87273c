/*
 * Stand-in for the class server and its web service, which are not part of this code. It does
 * their work on this machine: it stores what the app sends under a folder.
 *
 *   java stubs/ClassServer.java <folder> [httpPort=8080] [sendPort=6004]
 *
 * - Web service, http://127.0.0.1:<httpPort>: POST /setImage?student=<name> with the image bytes
 *   as the body stores <folder>/<name>.jpg (DBUtil.setImage).
 * - Class server, 127.0.0.1:<sendPort>: each connection sends writeUTF(name), writeLong(length)
 *   and the bytes; the file is stored as <folder>/<name>, then the connection closes
 *   (Upload.uploadFile).
 */

import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ClassServer {

    public static void main(String[] args) throws IOException {
        Path folder = Files.createDirectories(Paths.get(args[0]));
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        int sendPort = args.length > 2 ? Integer.parseInt(args[2]) : 6004;
        InetAddress local = InetAddress.getByName("127.0.0.1");

        HttpServer http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        http.createContext("/setImage", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String student = URLDecoder.decode(query.substring(query.indexOf("student=") + 8), "UTF-8");
            Files.write(folder.resolve(new File(student).getName() + ".jpg"),
                    exchange.getRequestBody().readAllBytes());
            byte[] answer = "true".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        http.start();

        ServerSocket server = new ServerSocket(sendPort, 50, local);
        System.out.println("ClassServer storing in " + folder + ", http " + httpPort + ", send " + sendPort);
        while (true) {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                String name = new File(in.readUTF()).getName();
                byte[] bytes = new byte[(int) in.readLong()];
                in.readFully(bytes);
                Files.write(folder.resolve(name), bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
