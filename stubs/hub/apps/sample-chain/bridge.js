// Sample Chain's provider for browser pages: sampleChain.request(payload) returns a Promise of the
// chain's answer, sent through anamBrowser.universalRequest and received as a universalResponse event.
(function () {
  if (window.sampleChain) return;
  const pending = {};
  let next = 0;

  window.addEventListener('universalResponse', function (event) {
    const requestId = event.detail.requestId;
    let response = event.detail.response;
    if (!pending[requestId]) return;
    if (typeof response === 'string') response = JSON.parse(response);
    const { resolve, reject } = pending[requestId];
    delete pending[requestId];
    if (response && response.error) reject(new Error(response.error));
    else resolve(response);
  });

  window.sampleChain = {
    request: function (payload) {
      const requestId = 'sample-chain-' + (++next);
      return new Promise(function (resolve, reject) {
        pending[requestId] = { resolve, reject };
        anamBrowser.universalRequest(requestId, JSON.stringify(payload));
      });
    }
  };
})();
