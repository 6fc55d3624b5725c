#!/usr/bin/env python3
"""Stand-in for the app's registration server, which can't be had here.

Listens on this machine only (127.0.0.1, port 8085 or the first argument) for the JSON that
RegistrationActivity posts to UrlConstants.REGISTRATION. It keeps each registration it accepts in
memory and answers {"status": 200, "result": <the stored record>}; a registration it can't take
(not a JSON object, no mobile number, or a mobile number already registered) gets another status
and a "message". The app reads that status from the body, so each of these answers is HTTP 200.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

registrations = {}


class RegistrationHandler(BaseHTTPRequestHandler):

    def do_POST(self):
        if self.path != "/registration":
            self.send_error(404)
            return
        try:
            form = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))
            mobile = form["mobileNumber"].strip()
        except (ValueError, KeyError, TypeError, AttributeError):
            self.answer({"status": 400, "message": "A registration is a JSON object with a mobileNumber"})
            return
        if not mobile:
            self.answer({"status": 400, "message": "Mobile number cannot be empty"})
        elif mobile in registrations:
            self.answer({"status": 409, "message": "Mobile number " + mobile + " is already registered"})
        else:
            registrations[mobile] = dict(form, id=len(registrations) + 1)
            self.answer({"status": 200, "result": registrations[mobile]})

    def answer(self, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8085
    ThreadingHTTPServer(("127.0.0.1", port), RegistrationHandler).serve_forever()
